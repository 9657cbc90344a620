/*
 * The four sides of a box, listed clockwise from the top.
 */
package crypto.client;

public enum Side {
  TOP,
  RIGHT,
  BOTTOM,
  LEFT
}
