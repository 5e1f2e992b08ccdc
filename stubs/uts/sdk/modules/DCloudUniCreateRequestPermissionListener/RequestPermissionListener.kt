// Stand-in for the uni-app x module uts.sdk.modules.DCloudUniCreateRequestPermissionListener: only the
// listener type the app keeps in its global data.
package uts.sdk.modules.DCloudUniCreateRequestPermissionListener

interface RequestPermissionListener
