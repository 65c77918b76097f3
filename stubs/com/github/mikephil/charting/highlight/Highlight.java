// Stand-in for MPAndroidChart Highlight: a selected entry; the callers only clear the selection (highlightValues(null)).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
