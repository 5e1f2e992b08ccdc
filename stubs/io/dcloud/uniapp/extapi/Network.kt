// Stand-in for the uni-app x runtime (io.dcloud.uniapp.extapi): uni.downloadFile / uni.uploadFile.
// They are vals of function type because the app calls them as `(downloadFile)(options)`; the work is
// done in uts.sdk.modules.DCloudUniNetwork.
package io.dcloud.uniapp.extapi

import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadTask
import uts.sdk.modules.DCloudUniNetwork.downloadFileImpl
import uts.sdk.modules.DCloudUniNetwork.uploadFileImpl

val downloadFile: (DownloadFileOptions) -> DownloadTask = ::downloadFileImpl
val uploadFile: (UploadFileOptions) -> UploadTask = ::uploadFileImpl
