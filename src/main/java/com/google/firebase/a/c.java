package com.google.firebase.a;

/**
 * The publisher that the caller of {@link com.google.firebase.d.a} hands in.
 */
public interface c {
}
