package com.galmenix.video.umeng

import org.android.agoo.mezu.MeizuPushReceiver

/**
 * 描述：接收魅族推送消息的广播
 */

class MfrMzMessageReceiver : MeizuPushReceiver()
