/*
 * Lists the supported curve types; NIST_P is the only constant.
 */
package crypto;

public enum CurveType {
    NIST_P,
}
