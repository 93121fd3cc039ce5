// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark under the selected
// title. The navigator hands it the selected title's left and right edge (navigator coordinates).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {

    void onSelectedTitle(int left, int right);
}
