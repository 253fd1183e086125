// Small replacement for the DataLoader library (not served on Maven Central): see DataLoader.
package com.jeremyliao.dataloader.interfaces

interface LoadListener<T> {
    fun onDataArrived(data: T?)
}
