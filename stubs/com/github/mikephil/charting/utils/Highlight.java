/* Stand-in for MPAndroidChart 1.x: a highlighted value (the app only clears highlights). */
package com.github.mikephil.charting.utils;

public class Highlight {
}
