// Stand-in for CaptureStrategy of the Matisse library (com.zhihu.matisse.internal.entity): where a
// camera shot would be stored. Kept only; the system picker used by Matisse takes no photos.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
