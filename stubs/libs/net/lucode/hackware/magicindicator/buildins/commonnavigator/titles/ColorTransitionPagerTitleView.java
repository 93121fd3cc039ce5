// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the colour-switching title
// (here the colour changes on selection, without a transition while swiping).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
