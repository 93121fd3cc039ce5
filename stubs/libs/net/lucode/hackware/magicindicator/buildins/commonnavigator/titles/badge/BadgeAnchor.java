// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): where a badge rule measures
// from. CENTER_X = horizontal centre of the title, CONTENT_TOP = top of the title's text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CENTER_X,
    CONTENT_TOP
}
