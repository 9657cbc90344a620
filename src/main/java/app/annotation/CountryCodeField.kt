/*
 * Marks a value parameter, readable at runtime, with a field name.
 */
package app.annotation

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class CountryCodeField(val fieldName: String = "countryCode")
