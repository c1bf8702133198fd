<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>代码值</title></head>
<body><h1>代码值</h1></body>
</html>
