package com.galmenix.video.viewvideo

import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * The media engine the feed players are set up with. The ijkplayer engine is not served here, so
 * it plays through JZVD's MediaPlayer engine.
 */
class JZMediaIjk(jzvd: Jzvd) : JZMediaSystem(jzvd)
