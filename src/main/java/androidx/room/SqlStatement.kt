package androidx.room

/** SQL text together with the function that binds its arguments. */
class SqlStatement @JvmOverloads constructor(val sql: String, onBindStatement: (GetEncryptionKeyById) -> Unit = {} ) {

    // Each argument reaches onBindStatement wrapped in GetEncryptionKeyById. The default binder
    // does nothing.
    @Suppress("UNCHECKED_CAST")
    val bindingFunction: (Any?) -> Any? = LambdaAdapter(onBindStatement as (Any?) -> Any?, 0)

}
