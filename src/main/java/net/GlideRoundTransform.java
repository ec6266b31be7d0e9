/*
 * Declares an empty class with no fields or methods.
 */
package net;

public class GlideRoundTransform {
}
