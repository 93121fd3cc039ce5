// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a title of the strip. The
// navigator tells every title whether it is the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
