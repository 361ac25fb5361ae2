/*
 * Builds an image load whose option setters return the request itself, so calls can be chained.
 * All six setters follow one pattern. If the request's mutable options are already a GlideOptions,
 * the option is set on them. Otherwise the current options are first copied into a fresh
 * GlideOptions and the option is set there. Either way, the result replaces requestOptions. apply,
 * transition and clone call the inherited method and cast its result.
 */
package com.pelvivex.zigongapp.base;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request builder whose option methods return GlideRequest, so options and loads chain without
 * casting. Each option is applied to this request's GlideOptions (a plain RequestOptions is
 * copied onto a new GlideOptions first).
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * This constructor makes a request for another result type from an existing builder. It is
     * package-private, so only classes in this package create requests.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Builds a new request from a Glide instance, a request manager, the result class and a
     * context.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
                 Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // When the mutable options are already a GlideOptions, the typed setter is called on them
        // and the returned object is stored back, so later setters build on it.
        if (getMutableOptions() instanceof GlideOptions) {
            this.requestOptions = ((GlideOptions) getMutableOptions()).diskCacheStrategy(strategy);
        } else {
            // A plain RequestOptions is copied into a new GlideOptions with apply before the
            // option is set, so options chosen earlier in the chain are kept.
            this.requestOptions = new GlideOptions().apply(this.requestOptions).diskCacheStrategy(strategy);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        if (getMutableOptions() instanceof GlideOptions) {
            this.requestOptions = ((GlideOptions) getMutableOptions()).placeholder(resourceId);
        } else {
            this.requestOptions = new GlideOptions().apply(this.requestOptions).placeholder(resourceId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        if (getMutableOptions() instanceof GlideOptions) {
            this.requestOptions = ((GlideOptions) getMutableOptions()).error(resourceId);
        } else {
            this.requestOptions = new GlideOptions().apply(this.requestOptions).error(resourceId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override(int width, int height) {
        if (getMutableOptions() instanceof GlideOptions) {
            this.requestOptions = ((GlideOptions) getMutableOptions()).override(width, height);
        } else {
            this.requestOptions = new GlideOptions().apply(this.requestOptions).override(width, height);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override(int size) {
        if (getMutableOptions() instanceof GlideOptions) {
            this.requestOptions = ((GlideOptions) getMutableOptions()).override(size);
        } else {
            this.requestOptions = new GlideOptions().apply(this.requestOptions).override(size);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        if (getMutableOptions() instanceof GlideOptions) {
            this.requestOptions = ((GlideOptions) getMutableOptions()).centerCrop();
        } else {
            this.requestOptions = new GlideOptions().apply(this.requestOptions).centerCrop();
        }
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull RequestOptions options) {
        // The cast relies on the inherited apply returning this same request.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest<TranscodeType>) super.transition(options);
    }

    /**
     * The copy has the same runtime class as this request, so it can be cast back to GlideRequest.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
