// Stand-in for Matisse (com.zhihu.matisse): engine.ImageEngine, how the picker draws thumbnails; the system picker used here draws its own
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
