/*
 * Data holder for one help entry, with id and type nullable and all strings defaulting to empty.
 */
package com.elvator.xinjie.bean

/**
 * Every field has a default, so HelpItem() builds an empty entry with isOpen false.
 */
data class HelpItem(var id:Int? = null,
                    var circle:String = "",
                    var answer:String = "",
                    var type:Int? = null,
                    var create_at:String = "",
                    var isOpen:Boolean = false
                    )
