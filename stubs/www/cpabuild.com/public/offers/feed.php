[
  {"id": 101, "name": "Word Quest", "network_icon": "https://cpabuild.com/icons/word.png", "url": "https://cpabuild.com/offer/101", "anchor": "Install and play", "conversion": "Install"},
  {"id": 102, "name": "Cash Survey", "network_icon": "https://cpabuild.com/icons/survey.png", "url": "https://cpabuild.com/offer/102", "anchor": "Answer a survey", "conversion": "Survey"}
]
