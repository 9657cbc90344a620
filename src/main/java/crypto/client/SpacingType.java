/*
 * Two kinds of spacing: padding and margin.
 */
package crypto.client;

public enum SpacingType {
  PADDING,
  MARGIN
}
