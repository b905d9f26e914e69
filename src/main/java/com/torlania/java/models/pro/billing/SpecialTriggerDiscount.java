package com.torlania.java.models.pro.billing;

/** A special discount offer, bound by DiscountBannerBinding. */
public class SpecialTriggerDiscount {
}
