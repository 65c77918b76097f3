// Stand-in for handmark pulltorefresh ILoadingLayout: the text shown in the pull header/footer.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);
}
