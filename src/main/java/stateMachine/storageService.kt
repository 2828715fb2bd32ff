package stateMachine

object storageService {
    val referenceType = dorvirio.angulating.unadjournment
}
