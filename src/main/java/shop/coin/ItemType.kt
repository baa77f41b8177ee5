/*
 * Coin pack types, each with the string code sent in analytics parameters.
 */
package shop.coin

enum class ItemType(val code: String) {
    AD("ad"), IAP("iap"), UNSUPPORTED("unsupported")
}
