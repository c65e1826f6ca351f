/*
 * Declares an empty class with no fields, so instances carry no data.
 */
package com.elvator.xinjie.bean

class RefuseAddress {
}
