/*
 * Wraps a list of records of any type, empty when none is given.
 */
package com.telmemex.cpe.mvvm.model

data class ListData<T>(var records: List<T> = emptyList())
