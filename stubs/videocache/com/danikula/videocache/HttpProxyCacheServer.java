/*
 * Stand-in for AndroidVideoCache (com.danikula.videocache.HttpProxyCacheServer), which no
 * registry serves. The app only builds the server and keeps it (app/videocache/VideoCacheProxy);
 * it never asks it for a proxy url, so this holds the cache folder the builder chose and serves
 * nothing. Only the members that the app calls.
 */
package com.danikula.videocache;

import android.content.Context;
import java.io.File;

public class HttpProxyCacheServer {
  private final File cacheRoot;

  private HttpProxyCacheServer(File cacheRoot) {
    this.cacheRoot = cacheRoot;
  }

  public static final class Builder {
    private final File cacheRoot;

    /** The cache goes to the app's cache folder, under video-cache. */
    public Builder(Context context) {
      cacheRoot = new File(context.getCacheDir(), "video-cache");
    }

    public HttpProxyCacheServer build() {
      cacheRoot.mkdirs();
      return new HttpProxyCacheServer(cacheRoot);
    }
  }
}
