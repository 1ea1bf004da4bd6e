// Stand-in for the Tencent super-player demo module (com.tencent.liteav.demo.play): SuperPlayerModel
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public String url = "";
}
