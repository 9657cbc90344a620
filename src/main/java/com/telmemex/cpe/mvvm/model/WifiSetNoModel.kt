package com.telmemex.cpe.mvvm.model

class WifiSetNoModel(
    val itemType: Int,
    val title: String,
    val itemName: String,
    var itemValue: String,
    var switchChoose: Boolean = false
){

    /**
     * itemType takes one of these row kinds.
     */
    companion object {
        const val typeTitle = 1
        const val typeItem = 2
        const val typeLine = 3
    }
}
