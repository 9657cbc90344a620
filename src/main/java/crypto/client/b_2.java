package crypto.client;

/**
 * Only two kinds; ordinal() of each follows declaration order.
 */
public enum b_2 {
  PADDING,
  MARGIN
}
