package app.transform;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public
/*
 *   Transcodes a resource of one type into a resource of another type
 *
 */ interface ResourceTranscoder<Z, R> {
    /**
     * Implementations here may return null for a source they cannot convert.
     */
    Resource<R> transcode(Resource<Z> source, Options options);
}
