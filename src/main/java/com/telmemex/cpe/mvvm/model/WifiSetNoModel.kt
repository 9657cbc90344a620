/*
 * Holds one row of a multi-type list, and itemType selects which kind of row it is.
 */
package com.telmemex.cpe.mvvm.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class WifiSetNoModel(
    override val itemType: Int,
    val title: String,
    val itemName: String,
    var itemValue: String,
    var switchChoose: Boolean = false
) : MultiItemEntity {

    /**
     * These are the constant values expected in itemType for the three row kinds.
     */
    companion object {
        const val typeTitle = 1
        const val typeItem = 2
        const val typeLine = 3
    }
}
