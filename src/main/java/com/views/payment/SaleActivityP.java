package com.views.payment;

/**
 * The same sale screen as SaleActivityL, portrait by the manifest.
 */
public class SaleActivityP extends SaleActivityL {
}
