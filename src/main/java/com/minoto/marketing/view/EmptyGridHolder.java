/*
 * Holder type with no fields or behaviour of its own.
 */
package com.minoto.marketing.view;

class EmptyGridHolder {
}
