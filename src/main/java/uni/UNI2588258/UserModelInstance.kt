package uni.UNI2588258

/**
 * The one UserModel of the app.
 */
val userModel: UserModel by lazy { UserModel() }

/**
 * Without the JvmName this would clash with the getter generated for userModel.
 */
@JvmName("userModelInstance")
fun getUserModel(): UserModel {
    return userModel
}
