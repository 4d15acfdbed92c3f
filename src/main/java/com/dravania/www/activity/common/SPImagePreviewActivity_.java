package com.dravania.www.activity.common;

/**
 * The generated-style subclass that callers start, written by hand as no annotation processor runs.
 */
public final class SPImagePreviewActivity_ extends SPImagePreviewActivity {
}
