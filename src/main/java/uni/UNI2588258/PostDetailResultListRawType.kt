package uni.UNI2588258

import io.dcloud.uts.gson.reflect.TypeToken

// Provides the raw class name of Result<MListItem> for the request listener.
class PostDetailResultListRawType : TypeToken<Result<MListItem>>()
