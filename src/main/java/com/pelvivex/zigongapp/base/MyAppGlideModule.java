/*
 * Registers the app's Glide module via the GlideModule annotation, with no overrides, so Glide's
 * defaults apply.
 */
package com.pelvivex.zigongapp.base;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
