/*
 * Marker annotation with no members; default retention keeps it out of runtime reflection.
 */
package com.galbevo.ua.nodes;

public @interface Optional {
}
