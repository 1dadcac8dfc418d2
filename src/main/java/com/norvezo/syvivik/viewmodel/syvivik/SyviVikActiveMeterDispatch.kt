package com.norvezo.syvivik.viewmodel.syvivik

/**
 * Forwards every action unchanged to the wrapped SyviVikViewModelState and adds no logic of
 * its own.
 */
class SyviVikActiveMeterDispatch(private val syviVikViewModelState: SyviVikViewModelState) : ISyviVikDispatch {
    override fun dispatch(action: IViewModelStateAction) {
        syviVikViewModelState.dispatch(action)
    }
}
