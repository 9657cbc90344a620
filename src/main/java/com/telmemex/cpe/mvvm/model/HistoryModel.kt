package com.telmemex.cpe.mvvm.model

/** An entry of the "today in history" sample that MainRepository asks for. */
data class HistoryModel(var title: String = "", var year: String = "", var month: Int = 0, var day: Int = 0)
