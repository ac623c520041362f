/*
 * Typed DbRequest base that adds no members; subclasses supply execute.
 */
package com.facebook.ads.internal.database;

abstract class BaseDbRequest<T> extends DbRequest<T> {

}
