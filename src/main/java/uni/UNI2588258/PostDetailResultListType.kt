package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

// Captures the generic Result<MListItem> type for the request listener.
class PostDetailResultListType : TypeToken<Result<MListItem>>()
