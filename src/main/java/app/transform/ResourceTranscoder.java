package app.transform;

import v2.h;

import y2.v_2;

public
/*
 *   Transcodes a resource of one type into a resource of another type
 *
 */ interface ResourceTranscoder<Z, R> {
    /**
     * Implementations here may return null for a source they cannot convert.
     */
    v_2<R> transcode(v_2<Z> source, h options);
}
