package com.dravania.www.activity.shop;

/**
 * The generated-style subclass that callers start, written by hand as no annotation processor runs.
 */
public final class SPProductDetailActivity_ extends SPProductDetailActivity {
}
