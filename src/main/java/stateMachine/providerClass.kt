package stateMachine

interface providerClass {
    fun onCreated(pid: String?)
}
