package crypto.client;

/**
 * Four sides in clockwise order from TOP, so ordinal() follows that order.
 */
public enum a_2 {
  TOP,
  RIGHT,
  BOTTOM,
  LEFT
}
