/*
 * Image-path and store-name selection callbacks, both defaulting to doing nothing.
 */
package app.callback

interface ImageStoreListener {
    fun onImageSelected(imagePath: String){}
    fun onStoreSelected(storeName: String){}
}
