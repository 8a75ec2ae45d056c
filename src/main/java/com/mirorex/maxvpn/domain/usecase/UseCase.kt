/*
 * Contract for each use case: it maps one parameter to a Flow of State-wrapped output.
 */
package com.mirorex.maxvpn.domain.usecase

import com.mirorex.maxvpn.presentation.State
import kotlinx.coroutines.flow.Flow

abstract class UseCase<Output, Params> {
    abstract operator fun invoke(param: Params): Flow<State<Output>>
}
